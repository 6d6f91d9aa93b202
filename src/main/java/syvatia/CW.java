/*
 * Turns a file of records into a weighted undirected graph, clusters its nodes by label
 * propagation and writes both results. The calls need the order readData, Builder_Edge_File,
 * SyvaTia, Display_Result, because each step fills the state the next one reads: records, then
 * graph, then label.
 */
package syvatia;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class CW {

    private String name;
    private List<String> records;
    // sorted, so that a run repeats
    private Map<String, Map<String, Integer>> graph = new TreeMap<>();
    private Map<String, String> label = new TreeMap<>();

    public void readData(String name) throws IOException {
        this.name = name;
        records = Files.readAllLines(Paths.get(name));
    }

    // weight: the records of two nodes, in either order
    public void Builder_Edge_File() throws IOException {
        for (String record : records) {
            // Each record needs at least two whitespace-separated fields, and only the first two
            // are used as nodes.
            String[] r = record.trim().split("\\s+");
            graph.computeIfAbsent(r[0], k -> new TreeMap<>()).merge(r[1], 1, Integer::sum);
            // The reverse direction adds 0 for a self-loop, so a record "a a" adds 1 to that
            // weight, not 2.
            graph.computeIfAbsent(r[1], k -> new TreeMap<>()).merge(r[0], r[0].equals(r[1]) ? 0 : 1, Integer::sum);
        }
        try (PrintWriter out = new PrintWriter(name + ".edges")) {
            graph.forEach((a, edges) -> edges.forEach((b, weight) -> {
                // Each pair is stored in both directions, so only the copy with a <= b is written.
                if (a.compareTo(b) <= 0) {
                    out.println(a + " " + b + " " + weight);
                }
            }));
        }
    }

    // Chinese Whispers label propagation
    public void SyvaTia() {
        graph.keySet().forEach(node -> label.put(node, node));
        boolean changed = true;
        // labels can swing, so the passes are capped
        for (int pass = 0; changed && pass < 20; pass++) {
            changed = false;
            for (String node : graph.keySet()) {
                Map<String, Integer> weight = new TreeMap<>();
                // Labels are read as already updated in this pass, so a node sees the changes made
                // to earlier nodes. Every node has at least one neighbour, so weight is never
                // empty.
                graph.get(node).forEach((b, w) -> weight.merge(label.get(b), w, Integer::sum));
                // on a tie max keeps the lowest label
                String best = Collections.max(weight.entrySet(), Map.Entry.comparingByValue()).getKey();
                changed |= !best.equals(label.put(node, best));
            }
        }
    }

    public void Display_Result() throws IOException {
        Map<String, String> clusters = new TreeMap<>();
        // label is iterated in node order, so each cluster lists its nodes sorted, and the
        // clusters are ordered by their label.
        label.forEach((node, l) -> clusters.merge(l, node, (a, b) -> a + " " + b));
        System.out.println(name + ": " + clusters.size() + " clusters");
        clusters.values().forEach(System.out::println);
        Files.write(Paths.get(name + ".result"), clusters.values());
    }
}
