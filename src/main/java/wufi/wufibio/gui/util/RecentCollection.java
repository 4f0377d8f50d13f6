package wufi.wufibio.gui.util;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The most recently used elements, newest first; the oldest drop out past ten.
 *
 * @param <E> the element type
 */
public class RecentCollection<E> implements Iterable<E> {

    private static final int MAX_SIZE = 10;

    private final LinkedList<E> elements = new LinkedList<E>();

    /**
     * Puts the element first; if it was there already, it moves to the front.
     *
     * @param e the element used last
     * @return true
     */
    public boolean add(E e) {
        // Removal goes by equals, so an equal element moves to the front instead of appearing
        // twice.
        elements.remove(e);
        elements.addFirst(e);
        // Past ten, the oldest at the end drop out. Null is accepted like any other element.
        while (elements.size() > MAX_SIZE) {
            elements.removeLast();
        }
        return true;
    }

    public Iterator<E> iterator() {
        return elements.iterator();
    }
}
