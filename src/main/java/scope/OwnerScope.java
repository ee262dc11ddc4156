package scope;

/** The scope that owns a value view; the view keeps no reference to it. */
public interface OwnerScope {
}
