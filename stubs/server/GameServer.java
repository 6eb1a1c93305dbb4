/*
 * Accepts loopback connections on the port given as the first argument, 7070 by default, and
 * serves each socket on its own thread. The first message on a connection, whatever it says,
 * creates a player and is answered with its info and farm. Each later message is dispatched on its
 * first tab-separated field while the class lock is held, and that lock guards all players and
 * tables. A garden is 36 ints, a stage and a quantity for each of 18 plots. Six tables of four
 * seats, three per zone, are made at start. Table commands are ignored until the player is seated,
 * and shake and open work only for the host. A failed write drops the player's stream, so later
 * sends to that player do nothing.
 */
package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game's server, which is not part of this program: plain Java SE, small
 * in-memory state, a thread per client, listening on the loopback address only. Each message
 * either way is one writeUTF string whose fields are separated by tabs. Besides its clients it
 * knows one player, Lan, who is never online. Run: java stubs/server/GameServer.java [port]
 */
public final class GameServer {
  static final int GARDEN_PRICE = 10;
  static final int BET = 5;
  static final List<Player> PLAYERS = new ArrayList<Player>();
  static final List<Table> TABLES = new ArrayList<Table>();
  static final Random RANDOM = new Random();

  static final class Player {
    int id;
    String name;
    int[] money = {0, 15, 100};
    List<int[]> gardens = new ArrayList<int[]>();
    int garden;
    DataOutputStream out;
    Table table;
    int cell;
    int count;
    Map<Integer, Integer> friendStatus = new HashMap<Integer, Integer>();
  }

  static final class Table {
    int id;
    Player host;
    Player[] seats = new Player[4];
  }

  public static void main(String[] args) throws IOException {
    final ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 7070,
        50, InetAddress.getLoopbackAddress());
    newPlayer("Lan", null);
    for (int i = 1; i <= 6; i++) {
      TABLES.add(new Table());
      TABLES.get(i - 1).id = i;
    }
    new Thread() {
      public void run() {
        try {
          while (true) {
            final Socket socket = server.accept();
            new Thread() {
              public void run() {
                serve(socket);
              }
            }.start();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }.start();
  }

  static void serve(Socket socket) {
    Player me = null;
    try {
      DataInputStream in = new DataInputStream(socket.getInputStream());
      DataOutputStream out = new DataOutputStream(socket.getOutputStream());
      while (true) {
        String[] f = in.readUTF().split("\t", -1);
        synchronized (GameServer.class) {
          if (me == null) {
            me = newPlayer("Nông dân " + PLAYERS.size(), out);
            send(me, "me", info(me));
            sendFarm(me);
          } else {
            handle(me, f);
          }
        }
      }
    } catch (IOException e) {
      synchronized (GameServer.class) {
        if (me != null) {
          leave(me);
          me.out = null;
        }
      }
    }
  }

  static Player newPlayer(String name, DataOutputStream out) {
    Player p = new Player();
    p.id = PLAYERS.size() + 1;
    p.name = name;
    p.out = out;
    p.gardens.add(newGarden());
    PLAYERS.add(p);
    return p;
  }

  /** Stage and quantity of 18 plots: every third ripe (-49), then growing, then empty. */
  static int[] newGarden() {
    int[] plots = new int[36];
    for (int i = 0; i < 18; i++) {
      plots[2 * i] = i % 3 == 0 ? -49 : i % 3 == 1 ? 10 + i : 0;
      plots[2 * i + 1] = i % 3 == 0 ? 3 : 0;
    }
    return plots;
  }

  static void handle(Player me, String[] f) {
    String c = f[0];
    int[] plots = me.gardens.get(me.garden);
    Table t = me.table;
    if (c.equals("remove")) {
      int plot = Integer.parseInt(f[1]);
      if (plot == -1) {
        me.money[1] -= 1;
      }
      for (int i = 0; i < 18; i++) {
        if (i == plot || plot == -1 && plots[2 * i] == -49) {
          if (plots[2 * i] == -49 && f[2].equals("-1")) {
            me.money[2] += plots[2 * i + 1];
          }
          plots[2 * i] = 0;
          plots[2 * i + 1] = 0;
        }
      }
      send(me, "me", info(me));
      sendFarm(me);
    } else if (c.equals("clear")) {
      plots[2 * Integer.parseInt(f[1])] = 0;
      plots[2 * Integer.parseInt(f[1]) + 1] = 0;
      sendFarm(me);
    } else if (c.equals("sell")) {
      int plot = Integer.parseInt(f[1]);
      if (plots[2 * plot] != 0) {
        me.money[2] += 5 * Integer.parseInt(f[2]);
        plots[2 * plot] = 0;
        plots[2 * plot + 1] = 0;
      }
      send(me, "me", info(me));
      sendFarm(me);
    } else if (c.equals("invite") || c.equals("friend")) {
      Player to = PLAYERS.get(Integer.parseInt(f[1]) - 1);
      me.friendStatus.put(to.id, 1);
      send(to, "msg", me.name, c.equals("invite") ? "mời bạn kết bạn" : f[4]);
    } else if (c.equals("send")) {
      Player to = null;
      for (Player p : PLAYERS) {
        if (p.name.equals(f[1])) {
          to = p;
        }
      }
      boolean ok = to != null && f[2].trim().length() > 0;
      if (ok) {
        send(to, "msg", me.name, f[2]);
      }
      send(me, "sent", ok ? "1" : "0");
    } else if (c.equals("players") || c.equals("profile")) {
      List<String> list = new ArrayList<String>();
      list.add(c);
      Player other = null;
      for (Player p : PLAYERS) {
        if (p != me) {
          list.add(p.id + "," + p.name);
          other = p;
        }
      }
      if (c.equals("profile")) {
        Integer status = me.friendStatus.get(other.id);
        send(me, c, info(other), "" + (status == null ? 0 : status));
      } else {
        send(me, list.toArray(new String[0]));
      }
    } else if (c.equals("zones")) {
      send(me, "zones", "1,Khu Hà Nội", "2,Khu Sài Gòn");
    } else if (c.equals("world")) {
      int zone = Integer.parseInt(f[1]);
      List<String> list = new ArrayList<String>();
      list.add("tables");
      list.add("" + zone);
      for (Table table : TABLES.subList(3 * zone - 3, 3 * zone)) {
        list.add(table.id + "," + seated(table).size());
      }
      send(me, list.toArray(new String[0]));
    } else if (c.equals("find") || c.equals("sit")) {
      for (Table table : TABLES) {
        if (c.equals("find") ? seated(table).size() < 4 : f[1].equals("" + table.id)) {
          sit(me, table);
          return;
        }
      }
    } else if (c.equals("gardens") || c.equals("buy")) {
      if (c.equals("buy") && me.money[1] < GARDEN_PRICE) {
        send(me, "info", "Bạn không đủ xu để mua vườn mới");
        return;
      }
      if (c.equals("buy")) {
        me.money[1] -= GARDEN_PRICE;
        me.gardens.add(newGarden());
        send(me, "me", info(me));
      }
      List<String> list = new ArrayList<String>();
      list.add("gardens");
      list.add("" + GARDEN_PRICE);
      list.add("" + (me.gardens.size() + 1));
      for (int i = 1; i <= me.gardens.size(); i++) {
        list.add("" + i);
      }
      send(me, list.toArray(new String[0]));
    } else if (c.equals("garden")) {
      me.garden = Integer.parseInt(f[1]) - 1;
      sendFarm(me);
    } else if (t == null) {
      return;
    } else if (c.equals("shake") && me == t.host) {
      sendTable(t, "shake");
    } else if (c.equals("bet")) {
      me.cell = Integer.parseInt(f[1]);
      me.count = Integer.parseInt(f[2]);
      boolean all = true;
      for (Player p : seated(t)) {
        all &= p == t.host || p.cell >= 0;
      }
      sendTable(t, "bets", "" + me.id, f[1], f[2], all ? "1" : "0");
    } else if (c.equals("open") && me == t.host) {
      int[] dice = {RANDOM.nextInt(6), RANDOM.nextInt(6), RANDOM.nextInt(6)};
      StringBuilder lines = new StringBuilder();
      for (Player p : seated(t)) {
        if (p != t.host && p.cell >= 0) {
          int matches = 0;
          for (int d : dice) {
            matches += d == p.cell ? 1 : 0;
          }
          int won = matches > 0 ? p.count * BET * matches : -p.count * BET;
          p.money[2] += won;
          t.host.money[2] -= won;
          lines.append(p.name).append(won > 0 ? " +" : " ").append(won).append('\n');
        }
      }
      for (Player p : seated(t)) {
        send(p, "me", info(p));
      }
      sendTable(t, "result", "0", "" + dice[0], "" + dice[1], "" + dice[2], lines.toString().trim());
    } else if (c.equals("next")) {
      start(t);
    } else if (c.equals("leave")) {
      leave(me);
    }
  }

  static String info(Player p) {
    return p.id + "," + p.name + "," + p.money[1] + "," + p.money[2];
  }

  static void sendFarm(Player p) {
    StringBuilder plots = new StringBuilder();
    for (int v : p.gardens.get(p.garden)) {
      plots.append(plots.length() > 0 ? "," : "").append(v);
    }
    send(p, "farm", "" + p.id, plots.toString(), "1,0,Gà", "2,1,Vịt", "3,0,Bò");
  }

  static List<Player> seated(Table t) {
    List<Player> list = new ArrayList<Player>();
    for (Player p : t.seats) {
      if (p != null) {
        list.add(p);
      }
    }
    return list;
  }

  /** Seats the player; the first one in is host, and a second one starts a round. */
  static void sit(Player me, Table t) {
    if (me.table == t) {
      return;
    }
    leave(me);
    for (int i = 0; i < 4; i++) {
      if (t.seats[i] == null) {
        t.seats[i] = me;
        me.table = t;
        if (t.host == null) {
          t.host = me;
        }
        sendEnter(t);
        if (seated(t).size() == 2) {
          start(t);
        }
        return;
      }
    }
    send(me, "info", "Bàn đã đủ người");
  }

  static void sendEnter(Table t) {
    String[] message = new String[8];
    message[0] = "enter";
    message[1] = "" + t.id;
    message[2] = "" + t.host.id;
    message[3] = "" + BET;
    for (int i = 0; i < 4; i++) {
      message[4 + i] = t.seats[i] == null ? "-1,,0,0" : info(t.seats[i]);
    }
    sendTable(t, message);
  }

  static void start(Table t) {
    for (Player p : seated(t)) {
      p.cell = -1;
    }
    sendTable(t, "start", "30");
  }

  static void leave(Player me) {
    Table t = me.table;
    if (t == null) {
      return;
    }
    for (int i = 0; i < 4; i++) {
      if (t.seats[i] == me) {
        t.seats[i] = null;
      }
    }
    me.table = null;
    sendTable(t, "left", "" + me.id);
    if (t.host == me) {
      t.host = seated(t).isEmpty() ? null : seated(t).get(0);
      if (t.host != null) {
        sendEnter(t);
      }
    }
  }

  static void sendTable(Table t, String... fields) {
    for (Player p : seated(t)) {
      send(p, fields);
    }
  }

  static void send(Player p, String... fields) {
    if (p.out == null) {
      return;
    }
    try {
      p.out.writeUTF(String.join("\t", fields));
      p.out.flush();
    } catch (IOException e) {
      p.out = null;
    }
  }
}
