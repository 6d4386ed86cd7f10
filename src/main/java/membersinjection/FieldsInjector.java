package membersinjection;

/**
 * Assigns the injected fields of an existing instance.
 */
public interface FieldsInjector<T> extends dagger.MembersInjector<T> {
}
