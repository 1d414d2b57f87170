// Stand-in for core.list.ListAdapter, from a library that cannot be identified; the app only creates one.
package core.list;

public class ListAdapter {
}
