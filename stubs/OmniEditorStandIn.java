/*
 * Stand-in for the OmniEditor server, which is not part of this project: a small in-memory editor
 * service deployed by server-config.wsdd beside it and served by Axis's SimpleAxisServer, so that
 * the console client has a real service to talk to. Built with the tests only.
 */
public class OmniEditorStandIn {

    private static class Connection {
        final String filename;
        int cursor;
        int mark;

        Connection(String filename) {
            this.filename = filename;
        }
    }

    private final java.util.Map<String, String> files = new java.util.HashMap<String, String>();
    private final java.util.Map<Integer, Connection> connections = new java.util.HashMap<Integer, Connection>();
    private int lastId;

    public synchronized int makeConnection(String filename) {
        if (!files.containsKey(filename))
            files.put(filename, "");
        connections.put(++lastId, new Connection(filename));
        return lastId;
    }

    public synchronized String disConnect(int id, String filename) {
        return connections.remove(id) == null ? "#ERR#" : "#OK#";
    }

    public synchronized String sendOmniCommand(int id, String filename, String cmd, int position, String contents) {
        Connection connection = connections.get(id);
        if (connection == null)
            return "#ERR#";
        String text = files.get(connection.filename);
        if (cmd.equals("download")) {
            files.put(connection.filename, contents);
            return "#OK#";
        }
        if (cmd.equals("upload"))
            return text + "~" + connection.cursor + "~" + connection.mark;
        if (!cmd.equals("move") && !cmd.equals("mark") && !cmd.equals("select") || position < 0 || position > text.length())
            return "#ERR#";
        if (cmd.equals("select"))
            return text.substring(0, position);
        if (cmd.equals("move"))
            connection.cursor = position;
        else
            connection.mark = position;
        return connection.filename;
    }
}
