/*
 * Keeps the single server connection. connect opens both streams and starts a reader thread, and
 * send writes one UTF message with its fields separated by tabs. The reader splits each incoming
 * message on tabs and dispatches it on its first field while holding the GameCanvas class lock,
 * the lock that tick and paint also take, so handlers never run in the middle of a tick or a
 * frame. Commands not matched here go to GameController.
 */
package unnamed;

import game.GameController;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.GameCanvas;
import main.MainMidlet;

/**
 * The one connection to the server. Each message either way is one UTF string whose fields are
 * separated by tabs; a reader thread hands each server message to the class that shows it.
 */
public final class NetworkService implements Runnable {

	public static NetworkService getInstance() {
		if (instance == null)
			instance = new NetworkService();
		return instance;
	}

	/**
	 * Opens url (socket://host:port) and starts reading.
	 */
	public final void connect(String url) throws IOException {
		connection = (StreamConnection) Connector.open(url);
		input = connection.openDataInputStream();
		output = connection.openDataOutputStream();
		// The reader starts only after both streams exist, since run reads input at once.
		new Thread(this).start();
	}

	public final void close() {
		// The singleton is cleared before the socket closes. The reader's failure then sees
		// another instance and shows no message, and the next getInstance builds a new service.
		instance = null;
		try {
			connection.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Synchronized so that messages from different threads do not interleave on the stream. Write
	 * failures are printed and the message is dropped.
	 */
	public final synchronized void send(String message) {
		try {
			output.writeUTF(message);
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendFriendRequest(int id, String name, String nickName,
			String message, int status) {
		send("friend\t" + id + "\t" + name + "\t" + nickName + "\t" + message + "\t" + status);
	}

	public final void run() {
		try {
			while (true) {
				// Blocks until a whole message arrives. "bet\t5\t2" splits into the fields bet, 5
				// and 2.
				String[] fields = TextUtil.split(input.readUTF(), "\t");
				synchronized (GameCanvas.class) {
					dispatch(fields);
				}
			}
		} catch (IOException e) {
			// Any read failure ends the loop. The lost-connection message shows only if this
			// service is still the current one.
			if (instance == this)
				GameCanvas.showMessage("Mất kết nối máy chủ");
		}
	}

	private void dispatch(String[] f) {
		String command = f[0];
		if (command.equals("me"))
			MainMidlet.m_myPlayerInfo = new PlayerInfo(f[1]);
		else if (command.equals("info"))
			GameCanvas.showMessage(f[1]);
		else if (command.equals("tables"))
			new FieldScreen(f);
		else if (command.equals("gardens"))
			new FarmScreen(f);
		else if (command.equals("profile"))
			new FriendScreen(f);
		else if (command.equals("msg")) {
			// Sender and text go into two parallel queues, and also into the inbox as one line,
			// "sender: text".
			GameState.senderQueue.addElement(f[1]);
			GameState.messageQueue.addElement(f[2]);
			GameState.unreadCount++;
			MessageManager.getInstance().messages.addElement(f[1] + ": " + f[2]);
		} else if (command.equals("enter")) {
			Vector members = new Vector();
			for (int i = 4; i < f.length; i++)
				members.addElement(new PlayerInfo(f[i]));
			// Any open list and menu are dropped before the room screen takes over.
			GameCanvas.list = null;
			GameCanvas.closeMenu();
			// f[1] is the table, f[2] the host id and f[3] the minimum bet, both parsed as bytes,
			// and the members come from f[4] on. The board height leaves room for the bottom bar.
			MiniGameScreen.getInstance().enter(Byte.parseByte(f[2]), Byte.parseByte(f[3]), members,
					GameCanvas.screenWidth, GameCanvas.screenHeight - GameCanvas.bottomBarHeight,
					"Bàn " + f[1], "Cược " + f[3]);
		} else if (command.equals("start"))
			MiniGameScreen.getInstance().start(Short.parseShort(f[1]));
		else if (command.equals("shake"))
			MiniGameScreen.getInstance().startShake();
		else if (command.equals("bets"))
			MiniGameScreen.getInstance().applyBets(Integer.parseInt(f[1]), bytes(f[2]), bytes(f[3]), f[4].equals("1"));
		else if (command.equals("result"))
			MiniGameScreen.getInstance().onResult(f[1].equals("1"), Byte.parseByte(f[2]), Byte.parseByte(f[3]),
					Byte.parseByte(f[4]), f[5]);
		else if (command.equals("left"))
			MiniGameScreen.getInstance().showPlayerLeft(Integer.parseInt(f[1]));
		else
			GameController.getInstance().handle(f);
	}

	/**
	 * Turns a comma list such as "1,0,3" into the bytes 1, 0 and 3. A part outside -128..127
	 * throws NumberFormatException.
	 */
	private static byte[] bytes(String csv) {
		String[] parts = TextUtil.split(csv, ",");
		byte[] result = new byte[parts.length];
		for (int i = 0; i < parts.length; i++)
			result[i] = Byte.parseByte(parts[i]);
		return result;
	}

	private StreamConnection connection;
	private DataInputStream input;
	private DataOutputStream output;

	private static NetworkService instance;
}
