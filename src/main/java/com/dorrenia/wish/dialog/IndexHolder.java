package com.dorrenia.wish.dialog;

/**
 * A base class for objects that keep track of their own index.
 */
public abstract class IndexHolder {
	private int index;
	
	/**
	 * Stored once at construction; no setter exists, so the index is fixed for the object's
	 * lifetime.
	 */
	public IndexHolder(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return this.index;
	}
}
