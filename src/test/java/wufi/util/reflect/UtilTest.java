/*
 * Builds two Nodes that refer to each other and prints the parent through Util.printObject; the
 * test passes if the call returns without throwing.
 */
package wufi.util.reflect;

import org.junit.Test;

/**
 * Printing an object graph.
 */
public class UtilTest {

    static class Node {
        Node parent;
        Node child;
        int depth;
    }

    @Test
    public void printsAGraphWithACycle() throws Exception {
        Node parent = new Node();
        parent.child = new Node();
        // This closes the cycle parent → child → parent.
        parent.child.parent = parent;
        parent.child.depth = 1;
        Util.printObject(parent);
    }
}
