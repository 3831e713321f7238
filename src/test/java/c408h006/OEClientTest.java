/*
 * Drives OEClient.main end to end by replacing System.in with scripted lines and capturing
 * System.out, against a SimpleAxisServer that runs the deployment in stubs/server-config.wsdd on
 * port 8081. The server is started once per class and shared by every test, and each test that
 * connects uses its own filename. Two tests stop the service, one before the session and one in
 * the middle of it, and both restart it in finally so later tests still find a running server.
 */
package c408h006;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the console client against the stand-in OmniEditor service from stubs/, which the
 * jdk.net.hosts.file setting puts at the client's own address.
 */
public class OEClientTest
{
    /**
     * Static so that startService, stopService and the tests that stop and restart the service all
     * act on the same server and thread.
     */
    private static SimpleAxisServer server;
    private static Thread serving;

    @BeforeClass
    public static void startService() throws Exception
    {
        server = new SimpleAxisServer();
        server.setMyConfig(new FileProvider("stubs/server-config.wsdd"));
        // Port 8081 is fixed, so a restart can only bind once stopService has closed the previous
        // socket; otherwise the bind fails.
        server.setServerSocket(new ServerSocket(8081));
        // SimpleAxisServer is Runnable, so its accept loop runs on this thread while the test
        // thread drives the client.
        serving = new Thread(server);
        serving.start();
    }

    // Waits for the accept loop to end: until then a closed server socket can still take a
    // connection, which nothing answers.
    @AfterClass
    public static void stopService() throws InterruptedIOException
    {
        server.stop();
        try
        {
            serving.join();
        }
        catch (InterruptedException e)
        {
            // Converts the interruption into an IOException subtype so the method keeps a plain
            // I/O throws clause.
            throw new InterruptedIOException();
        }
    }

    private static InputStream typed(String... lines) throws IOException
    {
        // Every line, including the last, ends in a newline, e.g. ("connect", "x.txt") becomes
        // "connect\nx.txt\n".
        return new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes("UTF-8"));
    }

    // Types the lines into OEClient.main and returns what it prints.
    private static String session(String... lines) throws Exception
    {
        return session(typed(lines));
    }

    private static String session(InputStream typed) throws Exception
    {
        // The real streams are saved and restored in finally, so a throwing main never leaves
        // later tests reading or printing through redirected streams.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(typed);
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try
        {
            OEClient.main(new String[0]);
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    public void connectGetsAnId() throws Exception
    {
        // (?s) lets .* cross newlines; the id must be a positive integer with no leading zero,
        // e.g. "with id: 1\n".
        assertTrue(session("connect", "connect.txt", "disconnect").matches("(?s).*Connected\\.\\.\\.with id: [1-9]\\d*\n.*"));
    }

    @Test
    public void uploadedContentsComeBackOnDownload() throws Exception
    {
        String printed = session("connect", "upload.txt", "upload", "hello world", "download", "disconnect");
        assertTrue(printed.contains("Saving file with contents: hello world: #OK#"));
        assertTrue(printed.contains("Retrieving file with contents: hello world\n"));
    }

    @Test
    public void downloadAfterTheServiceStoppedPrintsTheEmptyReply() throws Exception
    {
        // SequenceInputStream switches to this stream only after "connect" and the filename are
        // used up, so the service stops after the connection is made and before download is read.
        InputStream stopThenType = new InputStream()
        {
            private InputStream rest;

            @Override
            public int read() throws IOException
            {
                if (rest == null)
                {
                    stopService();
                    rest = typed("download", "disconnect");
                }
                return rest.read();
            }
        };
        try
        {
            String printed = session(new SequenceInputStream(typed("connect", "lost.txt"), stopThenType));
            // With the service gone, the retrieved contents are expected to be empty, so the
            // message is followed directly by the newline.
            assertTrue(printed.contains("Retrieving file with contents: \n"));
        }
        finally
        {
            // Restarting in finally keeps the server available to later tests even when the
            // assertion fails.
            startService();
        }
    }

    @Test
    public void moveMarkAndSelectRetryAnInvalidPosition() throws Exception
    {
        String printed = session("connect", "edit.txt", "upload", "hello world",
            "move", "12", "three", "3", "mark", "-1", "5", "select", "99", "4", "disconnect");
        // A limit of -1 keeps empty trailing parts, so 5 parts means 4 rejections: 12 and 99
        // exceed the 11 characters of "hello world", "three" is not a number, and -1 is negative.
        assertEquals(5, printed.split("Invalid position. Try again", -1).length);
        assertTrue(printed.contains("Moving to position 3 in file: edit.txt"));
        assertTrue(printed.contains("Marking position 5 in file: edit.txt"));
        // Selecting position 4 returns the first 4 characters, "hell".
        assertTrue(printed.contains("Selecting text before position 4 in file: hell\n"));
    }

    @Test
    public void aFailedConnectLeavesTheClientUnconnected() throws Exception
    {
        // Stopping first makes connect fail, so the upload that follows must be refused as if no
        // connection existed.
        stopService();
        try
        {
            String printed = session("connect", "down.txt", "upload", "abc", "disconnect");
            assertTrue(printed.contains("Invalid command or not connected to service. Try again"));
            assertFalse(printed.contains("Saving file"));
        }
        finally
        {
            startService();
        }
    }

    @Test
    public void disconnectIsAcknowledgedByTheService() throws Exception
    {
        assertTrue(session("connect", "disconnect.txt", "disconnect").contains("Disconnecting from service: #OK#"));
    }

    @Test
    public void commandsBeforeConnectAreRefused() throws Exception
    {
        // Upload comes with no connect before it, so the client has no id to send.
        String printed = session("upload", "disconnect");
        assertTrue(printed.contains("Invalid command or not connected to service. Try again"));
        assertFalse(printed.contains("Saving file"));
    }
}
