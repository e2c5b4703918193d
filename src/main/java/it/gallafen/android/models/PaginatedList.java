/*
 * Generic serializable page of results with its items and paging fields first, last,
 * totalElements, size and number.
 */
package it.gallafen.android.models;

import java.io.Serializable;
import java.util.List;

public class PaginatedList<T> implements Serializable {
    public List<T> data;
    public boolean first;
    public boolean last;
    public int totalElements;
    public int size;
    public int number;
}
