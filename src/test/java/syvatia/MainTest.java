/*
 * Runs Main end to end on a small data set with scripted console input, then checks the files and
 * output it leaves behind.
 */
package syvatia;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import org.junit.*;

// runs in target/ (pom.xml)
public class MainTest {

    static ByteArrayOutputStream out = new ByteArrayOutputStream();

    // interval 2, then t1=9 (no result), t1=2 and t2=0, then exit; then interval -1
    @BeforeClass
    public static void run() throws Exception {
        Files.write(Paths.get("set"), List.of("a b 0", "x y 0", "b c 1", "y z 1", "a c 2", "x z 2",
                "p q 2", "q p 2", "q r 2", "r s 2", "s r 2"));
        // Input is set before each main call, and the second run gets a fresh stream.
        System.setIn(new ByteArrayInputStream("set 2 9 2 2 0 1".getBytes()));
        System.setOut(new PrintStream(out));
        Main.main(null);
        System.setIn(new ByteArrayInputStream("set -1 0 0 1".getBytes()));
        Main.main(null);
    }

    static List<String> read(String file) throws Exception {
        return Files.readAllLines(Paths.get(file));
    }

    @Test
    public void clustersEachInstance() throws Exception {
        assertEquals(List.of("a b 0", "x y 0"), read("data0"));
        assertEquals(List.of("a b", "x y"), read("data0.result"));
        assertFalse(Files.exists(Paths.get("data-2")));
    }

    @Test
    public void comparesAfterAskingAgain() {
        String s = out.toString();
        int missing = s.indexOf("Result file of given instance does not exists, Please try again");
        // Searching from the message's position proves the comparison comes after the retry.
        // Cluster a b c of data2 shares a and b with a b of data0.
        assertTrue(missing > 0 && s.indexOf("a b c -> a b (2 common nodes)", missing) > 0);
        assertTrue(s.contains("p q -> no common node"));
    }

    // q talks to r once and to p twice, so it joins p
    @Test
    public void repeatedRecordsAddUp() throws Exception {
        // The reversed repeats "q p" and "s r" add into a single edge each, which gives weight 2.
        assertTrue(read("data2.edges").containsAll(List.of("p q 2", "q r 1", "r s 2")));
        assertEquals(List.of("a b c", "p q", "r s", "x y z"), read("data2.result"));
    }
}
