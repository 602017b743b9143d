/*
 * Spring Boot entry point; @EnableFeignClients scans this class's package and its subpackages for
 * Feign client interfaces.
 */
package com.branovik.external;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 外部平台对接服务启动类
 */
@SpringBootApplication
@EnableFeignClients
public class ExternalApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExternalApplication.class, args);
	}
}
