package data;

/**
 * One named field of a JSON object: the object and the key it is read under. The caller reads the
 * value with the object's opt getters, so a missing field gives the caller's fallback.
 */
public final class JsonField<J, K> {
    public final J json;
    public final K key;

    public JsonField(J json, K key) {
        this.json = json;
        this.key = key;
    }
}
