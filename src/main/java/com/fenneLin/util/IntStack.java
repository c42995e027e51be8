/*
 * Keeps a growable array of ints in which size counts the live elements at the front of elements,
 * and entries past size are stale. push appends at the end and peek reads that end; addFirst
 * shifts everything right to insert at index 0; getAt and removeAt work by position. When one more
 * element would not fit, the array doubles in length.
 */
package com.fenneLin.util;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class IntStack implements java.io.Serializable {
    private int[] elements;
    private int size;

    public IntStack() {
        this(10);
        noOp();
        noOp();
    }

    /**
     * initialCapacity must be positive for growth to work: with 0, doubling gives length 0 again,
     * and the following write throws.
     */
    public IntStack(int initialCapacity) {
        noOp();
        this.elements = new int[initialCapacity];
    }

    public static void noOp() {
    }

    public final int peek() {
        if (this.size <= 0) {
            noOp();
            String str = AESUtils.decrypt("f416f9eee8192381a88e13c765e88f3d61cf3bb7ecba78e5e2fbcd59d4d90e616e7eadd9a20b0a35917b2204227f3298");
            noOp();
            noOp();
            throw new IndexOutOfBoundsException(AESUtils.decrypt(str));
        }
        return this.elements[this.size - 1];
    }

    public final void push(int value) {
        int newElementCount = this.size + 1;
        noOp();
        // Example: with length 10 and size 10, the array becomes 20 long and the 10 old values are
        // copied before the write.
        if (newElementCount > this.elements.length) {
            int[] oldElements = this.elements;
            this.elements = new int[(this.elements.length * 2)];
            System.arraycopy(oldElements, 0, this.elements, 0, this.size);
        }
        noOp();
        this.elements[this.size++] = value;
    }

    public final int getSize() {
        return this.size;
    }

    public final void addFirst(int value) {
        int newElementCount = this.size + 1;
        if (newElementCount > this.elements.length) {
            int[] oldElements = this.elements;
            this.elements = new int[(this.elements.length * 2)];
            noOp();
            noOp();
            // Copying to offset 1 grows the array and shifts the elements in one pass, leaving
            // slot 0 free for the new value.
            System.arraycopy(oldElements, 0, this.elements, 1, this.size);
        } else {
            noOp();
            // arraycopy handles the overlapping source and target, so each element moves exactly
            // one place right.
            System.arraycopy(this.elements, 0, this.elements, 1, this.size);
        }
        this.size++;
        noOp();
        noOp();
        this.elements[0] = value;
    }

    public final int getAt(int index) {
        if (index >= 0) {
            if (index < this.size) {
                noOp();
                noOp();
                return this.elements[index];
            }
        }
        String encrypted = AESUtils.decrypt("6a006e9dfa6ba9983d49856c533b3e29477035798f92884b2197ea7f732ff72859392737ab9119e6198f1d3a586b07f10bc8a05323cb1b38e4e5b3d1b67e7aa3a0a20b887ba9ab2a6f9a648de8786e8f66b32ada3d3dbf763772d8713d8cd79db8546c80b17a5cc8d6c19f2742e8d0a61384bcb6204866de432c7295e37896bd7a7ba6c9e3f95d522693a310c95e3055");
        noOp();
        noOp();
        throw new IndexOutOfBoundsException(AESUtils.decrypt(encrypted));
    }

    /**
     * Only resets the count; the old values stay in the array until later writes overwrite them.
     */
    public final void clear() {
        this.size = 0;
    }

    public final void removeAt(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(AESUtils.decrypt("f212f029a5190b87f550f9e8003a04a16eb4a7e66df47c042bf564dc1833b42f9a4d0c1476a25497b59a5985e7b68605de449b43b2edd43e5d71d018abbe7cb4"));
        }
        // Shifts the elements after index one place left; for example, size 5 and index 1 copies 3
        // elements from slots 2..4 to 1..3.
        int count = this.size - index - 1;
        noOp();
        noOp();
        System.arraycopy(this.elements, index + 1, this.elements, index, count);
        --this.size;
    }
}
