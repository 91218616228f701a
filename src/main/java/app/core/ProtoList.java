/*
 * Random-access list type for repeated message fields; skipTo(n) yields another ProtoList.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {

    ProtoList skipTo(int n);
}
