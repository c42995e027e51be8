/*
 * Builds a conversation from a JSON array, turning each element into a c_2 kept in list f in array
 * order. While reading, it derives state b: it starts at g.d, becomes g.c once any entry has
 * status d.b, and for a one-entry conversation is set from that entry alone. d_3 and e hold the
 * first and last entries, c copies the first entry's c, and compareTo orders conversations by last
 * entry date, newest first.
 */
package com.umeng.fb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// A conversation, built from a JSON array of c_2 entries
public class f implements Comparable {
	public String c;
	/**
	 * Raw list that holds only c_2 objects, in the order of the source array.
	 */
	public List f;
	public g b;
	// First and last entry
	public c_2 d_3, e;

	public f(JSONArray arr) throws Exception {
		hjwipndcgxo114792();


		hjwipndcgxo114792();
		a = f.class.getSimpleName();

		// Initial state
		b = g.d;

		f = new ArrayList();


		for (int i = 0; i < arr.length(); i++) {
			// An element that is not a JSON object throws JSONException, is skipped after its
			// stack trace prints, and the loop goes on; any other exception from c_2 ends the
			// constructor.
			try {

				hjwipndcgxo114792();
				JSONObject json = arr.getJSONObject(i);

				hjwipndcgxo114792();
				c_2 reply = new c_2(json);

				hjwipndcgxo114792();
				if (reply.f == d.b) {
					b = g.c;
				}

				hjwipndcgxo114792();
				hjwipndcgxo114792();
				f.add(reply);
			} catch (JSONException e) {
				hjwipndcgxo114792();
				hjwipndcgxo114792();
				e.printStackTrace();
			}
		}

		hjwipndcgxo114792();
		if (!f.isEmpty()) {
			hjwipndcgxo114792();
			hjwipndcgxo114792();
			d_3 = (c_2) f.get(0);
			hjwipndcgxo114792();
			hjwipndcgxo114792();
			e = (c_2) f.get(f.size() - 1);
			hjwipndcgxo114792();
			c = d_3.c;
			// A single entry decides the state on its own
			hjwipndcgxo114792();
			// This overrides the loop's result. Example: one entry with status d.b is first set to
			// g.c in the loop, then to g.b here; an entry with d.c or d.d leaves g.d.
			if (f.size() == 1) {

				hjwipndcgxo114792();
				hjwipndcgxo114792();
				c_2 tmp = (c_2) f.get(0);
				hjwipndcgxo114792();
				if (tmp.f == d.b) {
					b = g.b;
				}
				else {
					hjwipndcgxo114792();
					tmp = (c_2) f.get(0);
					hjwipndcgxo114792();
					hjwipndcgxo114792();
					if (tmp.f == d.a) {
						b = g.a;
					}
				}
			}
		}
	}

	// Returns the entry at the given index, or null when it is out of range
	public final c_2 a(int idx) {

		// Example: with three entries, idx 3 fails idx <= 2 and returns null, as does any negative
		// idx.
		if (idx >= 0) {
			hjwipndcgxo114792();
			return idx <= (f.size() - 1) ? (c_2) f.get(idx) : null;
		} else {
			return null;
		}
	}

	/**
	 * An index out of range is ignored without an error; d_3 and e are not updated after a
	 * removal.
	 */
	public final void b(final int idx) {
		hjwipndcgxo114792();
		hjwipndcgxo114792();
		if (idx >= 0 && idx <= f.size() - 1) {
			hjwipndcgxo114792();
			f.remove(idx);
		}
	}

	@Override
	public int compareTo(Object another) {

		f y = (f) another;

		hjwipndcgxo114792();
		// Both conversations need at least one entry, because e is set only when the list is
		// non-empty. Example: this one's last date is later, so it.after(that) gives -1 and it
		// sorts first; a missing date gives 0.
		Date that = y.e.d_3;
		hjwipndcgxo114792();
		Date it = this.e.d_3;
		hjwipndcgxo114792();
		hjwipndcgxo114792();
		if (that != null && it != null) {
			hjwipndcgxo114792();
			hjwipndcgxo114792();
			if (!it.equals(that)) {
				hjwipndcgxo114792();
				hjwipndcgxo114792();
				return it.after(that) ? -1 : 1;
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * Empty body; every call to it has no effect.
	 */
	public static void hjwipndcgxo114792() {

	}

	/**
	 * Set in the constructor to the simple class name, "f".
	 */
	public String a;
}
