/*
 * Starts each Python server once, when the class is initialized and before any Spring context
 * exists. The DynamicPropertySource then points beisen.baseUrl and wechat.baseUrl at them, so
 * subclasses share both servers and any state they keep, and a shutdown hook kills them when the
 * JVM exits.
 */
package com.branovik.external;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * 测试基类：以python3在空闲端口启动stubs/下的北森、企业微信替身（JVM退出时停止），
 * 并将ExternalApplication的beisen.baseUrl、wechat.baseUrl指向它们
 */
@SpringBootTest
abstract class StubbedContextTest {

	private static final String BEISEN_URL = start("beisen_open_api.py");
	private static final String WECHAT_URL = start("wechatwork_api.py");

	@DynamicPropertySource
	static void stubUrls(DynamicPropertyRegistry registry) {
		registry.add("beisen.baseUrl", () -> BEISEN_URL);
		registry.add("wechat.baseUrl", () -> WECHAT_URL);
	}

	private static String start(String script) {
		try {
			int port;
			// Binding port 0 lets the OS pick a free port, which is released before the script
			// binds it.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			// Output goes to target/<script>.log relative to the working directory, which must
			// contain both stubs/ and target/.
			Process process = new ProcessBuilder("python3", "stubs/" + script, String.valueOf(port))
					.redirectErrorStream(true).redirectOutput(new File("target", script + ".log")).start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			// Polls up to 100 times at 100 ms, about ten seconds, and stops early if the process
			// exits; a successful connect means the server is listening.
			for (int i = 0; i < 100 && process.isAlive(); i++) {
				try (Socket ignored = new Socket("127.0.0.1", port)) {
					return "http://127.0.0.1:" + port;
				} catch (IOException notYet) {
					Thread.sleep(100);
				}
			}
			throw new IllegalStateException(script + " did not start, see target/" + script + ".log");
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
