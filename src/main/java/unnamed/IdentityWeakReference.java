/*
 * Weakly holds a Throwable with identity equality and a hash captured at construction, so it keeps
 * working as a hash key after clearing.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference<Throwable> {

	public final int identityHash;
	
	public IdentityWeakReference(Throwable r, ReferenceQueue<Throwable> q) {
		super(r, q);
		identityHash = System.identityHashCode(r);
	}

	@Override
	public final boolean equals(Object o) {
		if (o != null && o.getClass() == IdentityWeakReference.class) {
			if (this == o) {
				return true;
			}
			IdentityWeakReference that = (IdentityWeakReference) o;
			// Two cleared references both return null, so equal hashes alone make them equal.
			return identityHash == that.identityHash && this.get() == that.get();
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return identityHash;
	}
}
