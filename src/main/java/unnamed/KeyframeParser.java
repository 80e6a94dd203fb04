/*
 * Produces lists of items of type A for each kind of declaration: callables with their parameters
 * and receivers, entries, types, fields, classes, delegates and type parameters. Most methods take
 * a container for context, while the two type lookups take a name table instead.
 */
package unnamed;

import java.util.List;

public interface KeyframeParser<A> {

  List<A> loadCallableItems(SourceContainer container, Message message, CallableKind kind);

  List<A> loadParameterItems(SourceContainer container, Message message, CallableKind kind,
                             int index, ParameterProto parameter);

  List<A> loadReceiverItems(SourceContainer container, Message message, CallableKind kind);

  List<A> loadEntryItems(SourceContainer container, EntryProto entry);

  List<A> loadTypeItems(TypeProto type, NameTable names);

  List<A> loadFieldItems(SourceContainer container, FieldProto field);

  List<A> loadClassItems(SourceContainer.ClassEntry container);

  List<A> loadDelegateItems(SourceContainer container, FieldProto field);

  List<A> loadTypeParameterItems(TypeParameterProto typeParameter, NameTable names);
}
