/*
 * Keeps rows in memory per table, named by the URI's first path segment; insert numbers rows from
 * 1, and query filters on one "column = ?" and sorts by one column's text.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the phone's contacts provider (authority "contacts", tables people and phones of
 * android.provider.Contacts), which the host owns and Robolectric lacks. Rows live in memory;
 * it answers insert and query with an optional "column = ?" selection and a sort on one column.
 * Tests and AppStart register it; the app never does.
 */
public class ContactsProvider extends ContentProvider {

	private static final Pattern EQUALS = Pattern.compile("\\s*(\\w+)\\s*=\\s*\\?\\s*");

	private final Map<String, List<ContentValues>> tables = new HashMap<String, List<ContentValues>>();

	@Override
	public boolean onCreate() {
		return true;
	}

	private List<ContentValues> table(Uri uri) {
		String name = uri.getPathSegments().get(0);
		if (!tables.containsKey(name)) {
			tables.put(name, new ArrayList<ContentValues>());
		}
		return tables.get(name);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		List<ContentValues> rows = table(uri);
		ContentValues row = new ContentValues(values);
		long id = rows.size() + 1;
		row.put("_id", id);
		rows.add(row);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<ContentValues> rows = new ArrayList<ContentValues>();
		Matcher matcher = selection == null ? null : EQUALS.matcher(selection);
		if (matcher != null && !matcher.matches()) {
			throw new IllegalArgumentException("Unsupported selection: " + selection);
		}
		for (ContentValues row : table(uri)) {
			if (matcher == null || selectionArgs[0].equals(row.getAsString(matcher.group(1)))) {
				rows.add(row);
			}
		}
		if (sortOrder != null) {
			final String column = sortOrder.trim().split("\\s+")[0];
			Collections.sort(rows, (a, b) -> String.valueOf(a.getAsString(column)).compareTo(String.valueOf(b.getAsString(column))));
		}
		if (projection == null) {
			LinkedHashSet<String> columns = new LinkedHashSet<String>();
			for (ContentValues row : rows) {
				columns.addAll(row.keySet());
			}
			projection = columns.toArray(new String[0]);
		}
		MatrixCursor cursor = new MatrixCursor(projection);
		for (ContentValues row : rows) {
			Object[] values = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				values[i] = row.get(projection[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Deletes nothing and returns 0, unlike the real contacts provider, which removes matching
	 * rows.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
