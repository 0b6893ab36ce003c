/*
 * Writes a string to a path and reads a file back into a string; failures are printed, never
 * thrown.
 */
package com.elvivan.scale.base.component;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class FileUtil {

    public static void saveFile(String content, String path) {
        // Without an append flag, any existing content at path is replaced.
        try (FileWriter fileWriter = new FileWriter(path)) {
            fileWriter.write(content);
            fileWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readFile(File file) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader bufReader = new BufferedReader(new FileReader(file.getAbsolutePath()))) {
            String str;
            while ((str = bufReader.readLine()) != null) {
                builder.append(str);
                // Every line, the last one included, ends in CRLF: "a\nb" reads back as
                // "a\r\nb\r\n"; on an error, the lines read so far are returned.
                builder.append("\r\n");
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return builder.toString();
    }
}
