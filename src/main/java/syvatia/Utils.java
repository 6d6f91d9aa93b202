/*
 * Static helpers that cut a time window out of a record file and compare the cluster results
 * stored as data<t>.result.
 */
package syvatia;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class Utils {

    // file: "<data set> <first> <last>"; the records of that window go to data<end>
    public static void readDynamicData(String file, int end) throws IOException {
        String[] arg = file.split(" ");
        List<String> records = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(arg[0]))) {
            // The greedy regex strips everything up to the last whitespace, so "a b 7" gives time
            // 7. Both window bounds are inclusive.
            int time = Integer.parseInt(line.trim().replaceAll(".*\\s", ""));
            if (time >= Integer.parseInt(arg[1]) && time <= Integer.parseInt(arg[2])) {
                records.add(line);
            }
        }
        Files.write(Paths.get("data" + end), records);
    }

    public static boolean fileExists(String t) {
        return Files.exists(result(t));
    }

    // for each cluster of t1, the t2 cluster sharing the most nodes
    public static void compareCluster(String t1, String t2) throws IOException {
        for (String cluster : Files.readAllLines(result(t1))) {
            String best = " -> no common node";
            int most = 0;
            // t2's file is read again for every t1 cluster. Because the test is a strict >, a tie
            // keeps the first t2 cluster with that count, and with no overlap the default text
            // stays.
            for (String other : Files.readAllLines(result(t2))) {
                Set<String> common = new HashSet<>(List.of(other.split(" ")));
                common.retainAll(List.of(cluster.split(" ")));
                if (common.size() > most) {
                    most = common.size();
                    best = " -> " + other + " (" + most + " common nodes)";
                }
            }
            System.out.println(cluster + best);
        }
    }

    private static Path result(String t) {
        return Paths.get("data" + t + ".result");
    }
}
