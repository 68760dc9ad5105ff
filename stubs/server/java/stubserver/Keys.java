// Part of the stand-in server: makes its TLS key pair with the JDK's keytool on first use (none is
// committed), for every host in stubs/hosts, and the trust store that the app's JVM is given.
package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Keys {
    static final char[] PASSWORD = "changeit".toCharArray();

    private Keys() {
    }

    static File root() {
        return new File(System.getProperty("basedir", System.getProperty("user.dir")));
    }

    /** Returns the server's key store, making it and the trust store (javax.net.ssl.trustStore) if missing. */
    static synchronized File ensure() throws Exception {
        File trust = new File(System.getProperty("javax.net.ssl.trustStore", "target/stub-trust.jks"));
        File keys = new File(trust.getParentFile(), "stub-server.jks");
        if (keys.isFile() && trust.isFile()) return keys;
        keys.delete();
        trust.delete();
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String line : Files.readAllLines(new File(root(), "stubs/hosts").toPath(), StandardCharsets.UTF_8)) {
            String[] words = line.trim().split("\\s+");
            if (words.length > 1 && !line.startsWith("#")) san.append(",dns:").append(words[1]);
        }
        File cert = new File(keys.getParentFile(), "stub-server.crt");
        String pw = new String(PASSWORD);
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in server", "-ext", san.toString(), "-keystore", keys.getPath(),
                "-storepass", pw, "-keypass", pw);
        keytool("-exportcert", "-alias", "stub", "-keystore", keys.getPath(), "-storepass", pw, "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore", trust.getPath(),
                "-storepass", pw);
        return keys;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
    }
}
