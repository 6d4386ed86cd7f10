package model;

/**
 * Something with its own state file, named by a prefix and this id.
 */
public class Entity {
    public final int id;

    public Entity(int id) {
        this.id = id;
    }
}
