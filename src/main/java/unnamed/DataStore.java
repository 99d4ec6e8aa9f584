package unnamed;

/** The store that AppHolder keeps. */
public class DataStore {
}
