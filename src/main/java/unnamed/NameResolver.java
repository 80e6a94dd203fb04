/*
 * Turns integer name ids into qualified names by following a chain of records, each pointing at a
 * string and at a parent record. resolveNameParts() climbs from the given record to the root and
 * sorts the names into package and class segments. getQualifiedName() joins packages with '/' and
 * classes with '.', and isLocalName() reports whether any link in the chain was a local class.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class NameResolver implements NameResolverContract {

    public final StringTable strings;
    public final RecordTable records;

    public NameResolver(StringTable strings, RecordTable records) {
        this.strings = strings;
        this.records = records;
    }

    @Override
    public boolean isLocalName(int name) {
        return resolveNameParts(name).third;
    }

    @Override
    public String getQualifiedName(int name) {
        NameParts<List<String>, List<String>, Boolean> parts = resolveNameParts(name);
        List<String> packages = parts.first;
        String str;
        String className;

        className = CollectionUtils.joinToString(parts.second, ".", null, null, 0, null, null, 62);

        // Without packages no '/' is added, so the result is just the class path, such as
        // "Map.Entry".
        if (!packages.isEmpty()) {
            str = CollectionUtils.joinToString(packages, '/' + "", null, null, 0, null, null, 62) + '/';
        } else {
            str = "";
        }

        return str + className;
    }

    public final NameParts<List<String>, List<String>, Boolean> resolveNameParts(int index) {
        LinkedList<String> packages = new LinkedList<String>();
        LinkedList<String> classes = new LinkedList<String>();
        boolean isLocalClass = false;

        // Each name is prepended, so the outermost comes first. With records 0 = package "kotlin"
        // (parent -1), 1 = class "Map" (parent 0) and 2 = class "Entry" (parent 1), index 2 yields
        // packages [kotlin] and classes [Map, Entry], which becomes "kotlin/Map.Entry".
        while (index != -1) {
            RecordTable.Record record = this.records.entries.get(index);
            String name = (String) strings.values.get(record.stringIndex);
            switch (record.kind) {
                case PACKAGE:
                    packages.addFirst(name);
                    break;
                case CLASS:
                    classes.addFirst(name);
                    break;
                case LOCAL:
                    isLocalClass = true;
                    classes.addFirst(name);
                    break;
            }
            index = record.parentIndex;
        }
        return new NameParts<>(packages, classes, isLocalClass);
    }

    @Override
    public String getString(int i) {
        String string = (String) strings.values.get(i);
        Intrinsics.checkExpression(string, "strings.getString(index)");
        return string;
    }
}
