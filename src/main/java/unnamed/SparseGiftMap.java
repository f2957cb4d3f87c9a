package unnamed;

import android.util.SparseArray;

/**
 * Gifts by their id.
 */
public class SparseGiftMap<T> extends SparseArray<T> {
}
