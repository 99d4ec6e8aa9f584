/*
 * Ring buffer of QueuedItem whose array length is kept a power of two, so index & mask wraps
 * positions. addLast grows the array by doubling when it is full, while removeFirst and getAt
 * index relative to head.
 */
package unnamed;

public class CircularArrayDeque
{
    public QueuedItem[] elements;
    public int head;
    public int size;
    public int mask;

    public CircularArrayDeque(int capacity)
    {
        if (capacity < 0)
        {
            allocate(16);
        }
        else if (capacity >= 1073741823)
        {
            allocate(Integer.MAX_VALUE);
        }
        else
        {
            // Rounds up to a power of two, at least 2: capacity 5 steps through 2, 4 and 8, and
            // allocates 8.
            int initialCapacity = 2;
            while (initialCapacity < capacity)
            {
                initialCapacity *= 2;
            }

            allocate(initialCapacity);
        }
    }

    public final void addLast(QueuedItem e)
    {
        if (size == elements.length)
            grow();

        // Example: with length 8, head 6 and size 3, the item goes to slot (6+3)&7 = 1.
        elements[(head + size) & mask] = e;
        size += 1;
    }

    public final void removeFirst()
    {
        // Precondition: size is above zero, since head moves and size drops with no check.
        head = (head + 1) & mask;
        size--;
    }

    public final QueuedItem getAt(int index)
    {
        return elements[(head + index) & mask];
    }

    public final void grow() {
        // increase the size to change mask and copy elements
        QueuedItem[] newElements = new QueuedItem[elements.length * 2];
        // Called only when full, so elements.length equals size and every item is copied in
        // logical order, which lets head reset to 0.
        for (int i = 0; i < elements.length; i++)
            newElements[i] = getAt(i);
        elements = newElements;
        mask = newElements.length - 1;
        head = 0;
    }

    public final void allocate(int capacity)
    {
        elements = new QueuedItem[capacity];
        mask = elements.length - 1;
        head = 0;
        size = 0;
    }
}
