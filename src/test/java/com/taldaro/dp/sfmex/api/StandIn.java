package com.taldaro.dp.sfmex.api;

import java.io.*;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * Test helper: runs the NTW stand-in (the source file named by the system property ntw.standin, with
 * the data file beside it) under the JDK's source launcher on free ports of 127.0.0.1, with one node
 * (ntw1) or two (ntw1 the primary, ntw2 the secondary), accepting the application key KEY.
 */
final class StandIn implements AutoCloseable {
    static final String KEY = "test-key";
    final int[] ports;
    private final Process process;
    private final BufferedReader out;
    private final Writer in;

    StandIn(int nodes) throws IOException {
        // The default path is relative to the working directory, as is the data file resolved
        // beside it.
        String src = System.getProperty("ntw.standin", "stubs/ntw/NtwStandIn.java");
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // C1 only and the serial collector: the stand-in starts twice as fast
        process = new ProcessBuilder(java, "-XX:TieredStopAtLevel=1", "-XX:+UseSerialGC", src, "--port", nodes == 2 ? "0,0" : "0", "--app-key", KEY,
                "--data", Path.of(src).resolveSibling("ntw-data.txt").toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        in = new OutputStreamWriter(process.getOutputStream());
        String first = out.readLine();  // "listening ntw1=<port> [ntw2=<port>]"
        if (first == null || !first.startsWith("listening ")) {
            close();
            throw new IOException("the NTW stand-in did not start: " + first);
        }
        // Skips the 10 characters of "listening ": "listening ntw1=40001" gives [40001].
        ports = Arrays.stream(first.substring(10).split(" ")).mapToInt(w -> Integer.parseInt(w.split("=")[1])).toArray();
    }

    /** The config string "127.0.0.1:port" of node i (0: ntw1). */
    SfmexString config(int i) {
        return new SfmexString("127.0.0.1:" + ports[i]);
    }

    /** A new handler initialised on every node with KEY, named "test"; fails the test when init fails. */
    SfmexHandler handler() {
        SfmexHandler h = new SfmexHandler();
        SfmexError err = new SfmexError();
        // A secondary config is given only with two nodes.
        int rc = h.init(config(0), ports.length > 1 ? config(1) : null, new SfmexString("test"), new SfmexString(KEY), err);
        if (rc != 0) throw new AssertionError("init: " + rc + " " + err.getErrorDescription());
        return h;
    }

    /** Runs a console command (see the stand-in's top comment) and waits until it is done. */
    void console(String command) throws IOException {
        in.write(command + "\n");
        in.flush();
        String r = out.readLine();
        if (r == null || !r.startsWith("ok")) throw new IllegalStateException(command + ": " + r);
    }

    @Override
    public void close() {
        // Waits for the process to end, so its ports are freed and it does not outlive the tests.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
