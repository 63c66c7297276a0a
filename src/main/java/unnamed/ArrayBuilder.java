package unnamed;

import java.util.Arrays;

public class ArrayBuilder<E> extends ArrayBase<E> {

   public Object[] elements = new Object[4];

   public int size = 0;

   public boolean shared;

   public final void ensureCapacity( int minCapacity) {
      Object[] current = this.elements;
      if (current.length < minCapacity) {
         // grow by half plus one, or to the next power of two if that is still too small
         int newSize = current.length;
         newSize = newSize + (newSize >> 1) + 1;
         if (newSize < minCapacity) {
            newSize = Integer.highestOneBit(minCapacity - 1);
            newSize += newSize;
         }

         if (newSize < 0) {
            newSize = Integer.MAX_VALUE;
         }

         Object[] newElements = Arrays.copyOf(this.elements, newSize);
         this.elements = newElements;
         this.shared = false;
      } else if (this.shared) {
         Object[] newElements = this.elements;
         this.elements = newElements.clone();
         this.shared = false;
      }

   }

   public final ArrayBuilder<E> append(E value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         ensureCapacity(this.size + 1);
         this.elements[this.size++] = value;
         return this;
      }
   }

   // the initial capacity is not used; the builder starts with room for four elements
   public ArrayBuilder( int initialCapacity) {
   }

}
