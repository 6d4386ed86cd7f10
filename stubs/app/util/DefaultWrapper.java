// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveWrapper;

import java.security.GeneralSecurityException;

/**
 * Turns a keyset into a KeysetPrimitive holding the Aead of its primary key. All instances are
 * equal, so registering a second one is accepted.
 */
public final class DefaultWrapper implements PrimitiveWrapper<Aead, KeysetPrimitive> {
    @Override
    public KeysetPrimitive wrap(KeysetHandleInterface keyset, PrimitiveWrapper.PrimitiveFactory<Aead> factory) throws GeneralSecurityException {
        return new Wrapped(factory.create(keyset.getPrimary()));
    }

    @Override
    public Class<KeysetPrimitive> getPrimitiveClass() {
        return KeysetPrimitive.class;
    }

    @Override
    public Class<Aead> getInputPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == DefaultWrapper.class;
    }

    @Override
    public int hashCode() {
        return DefaultWrapper.class.hashCode();
    }

    /** The keyset primitive: the primary key's Aead. */
    public static final class Wrapped implements KeysetPrimitive {
        public final Aead aead;

        public Wrapped(Aead aead) {
            this.aead = aead;
        }
    }
}
