/*
 * Shows a form for a message to a named player, up to 20 and 100 characters, then returns to the
 * game. The send command hands both strings to GameController, which keeps this messenger so the
 * server's "sent" reply reaches handleResult.
 */
package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameCanvas;
import main.MainMidlet;

/**
 * A form that takes a player's name and a text and sends it; the server's answer comes back
 * through handleResult.
 */
public final class Messenger implements ResultListener, CommandListener {
  private final Form form = new Form("Gửi tin nhắn");
  private final TextField to = new TextField("Đến", "", 20, TextField.ANY);
  private final TextField text = new TextField("Nội dung", "", 100, TextField.ANY);
  private final Command send = new Command("Gửi", Command.OK, 1);

  Messenger() {
    form.append(to);
    form.append(text);
    form.addCommand(send);
    form.addCommand(new Command("Trở về", Command.BACK, 1));
    form.setCommandListener(this);
    // Showing the form takes the display from the game canvas until onDone puts it back.
    Display.getDisplay(MainMidlet.instance).setCurrent(form);
  }

  public void commandAction(Command command, Displayable displayable) {
    if (command == send) {
      GameController.getInstance().sendMessage(this, to.getString(), text.getString());
    }
    // Runs after send as well as back, so the game shows again before the server's answer arrives.
    onDone();
  }

  /**
   * Code 1 means delivered.
   */
  public void handleResult(Event event) {
    Action action;
    // Any code other than 1 runs the failure action.
    if (event.code == 1) {
      action = new SendSuccessAction(this);
    } else {
      action = new SendFailureAction(this);
    }
    action.run();
  }

  /**
   * Goes back to the game.
   */
  public void onDone() {
    Display.getDisplay(MainMidlet.instance).setCurrent(GameCanvas.instance);
  }
}
