package com.seldelor.platform.snmp;

import com.ibm.cdb.platform.ip.IpSimple;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts Debian's snmpsimd on 127.0.0.1:1161 serving the stand-ins in stubs/snmp (community =
 * file name), unless something answers there already, and stops it at JVM exit. A v3 user
 * ({@link #V3_USER}, SHA with {@link #V3_AUTH}, AES with {@link #V3_PRIV}) reaches the Alteon
 * data in the default context.
 */
public class SnmpSimulator {
	public static final int PORT = 1161;
	public static final String V3_USER = "discover";
	public static final String V3_AUTH = "authpass1";
	public static final String V3_PRIV = "privpass1";
	private static boolean running_;

	public static synchronized void start() throws Exception {
		if ( running_ || answers() ) {
			running_ = true;
			return;
		}
		File data = new File(System.getProperty("basedir", "."), "stubs/snmp").getAbsoluteFile();
		// copied where snmpsimd's user can read them; snmpsimd picks the data file of a v3 request
		// in the default context by the transport id of its endpoint
		File work = new File(System.getProperty("java.io.tmpdir"), "snmpsim-stand-in");
		work.mkdirs();
		work.setWritable(true, false);
		for ( File f : data.listFiles((d, n) -> n.endsWith(".snmprec")) )
			Files.copy(f.toPath(), new File(work, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		Files.copy(new File(data, "alteon.snmprec").toPath(), new File(work, "1.3.6.1.6.1.1.0.snmprec").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		List<String> cmd = new ArrayList<String>(Arrays.asList("snmpsimd", "--data-dir=" + work,
				"--cache-dir=" + work + "/cache",
				"--agent-udpv4-endpoint=127.0.0.1:" + PORT, "--v3-user=" + V3_USER,
				"--v3-auth-key=" + V3_AUTH, "--v3-auth-proto=SHA", "--v3-priv-key=" + V3_PRIV,
				"--v3-priv-proto=AES"));
		if ( "root".equals(System.getProperty("user.name")) )
			cmd.addAll(Arrays.asList("--process-user=nobody", "--process-group=nogroup"));
		final Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
				.redirectOutput(new File(work, "snmpsimd.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
		for ( int i = 0; i < 100 && p.isAlive(); i++ ) {
			if ( answers() ) {
				running_ = true;
				return;
			}
			Thread.sleep(200);
		}
		p.destroy();
		throw new IllegalStateException("snmpsimd did not answer, see " + work + "/snmpsimd.log");
	}

	private static boolean answers() throws Exception {
		SnmpTarget t = new SnmpTarget(IpSimple.create("127.0.0.1"), "alteon");
		t.setPort(PORT);
		t.setTimeout(300);
		t.setRetry(0);
		try {
			new SnmpOperation(new SnmpVar[] { new SnmpVar(".1.3.6.1.2.1.1.1", 4) }, SnmpOperation.GETNEXT, t).execute();
			return true;
		}
		catch ( SnmpException e ) {
			return false;
		}
	}
}
