/*
 * Provides a default method that loads mock/<fileName> from the classpath as a String, so mock
 * clients can share one loader.
 */
package com.branovik.external.feign.mock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.springframework.util.ResourceUtils;

/**
 * mock数据文件读取
 *
 */
public interface MockFileReader {
	/**
	 * 读取mock数据
	 * @param fileName 数据文件名
	 * @return 返回字符串类型mock数据
	 * @throws IOException IOException
	 */
	default String readData(String fileName) throws IOException {
		// ResourceUtils.getFile needs the resource to exist as a real file, and it throws
		// FileNotFoundException when the resource sits inside a packed jar.
		File file = ResourceUtils.getFile(String.format("classpath:mock/%s",fileName));
		StringBuilder sb = new StringBuilder();
		try(BufferedReader br = new BufferedReader(new FileReader(file))){
			char[] buff = new char[1024];
			int len = 0;
			// Reads in 1024-character chunks and appends only the len characters actually filled
			// by each read.
			while ((len=br.read(buff))!=-1){
				sb.append(buff,0,len);
			}
		}
		return sb.toString();
	}
}
