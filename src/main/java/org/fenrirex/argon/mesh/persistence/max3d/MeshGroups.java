/*
 * Supports merging vertices by their attribute values. VertexKey compares and hashes only its
 * position, texture coordinate and normal, so keys with identical values collapse in a hash set or
 * map, while faceIndices records which faces use the key. GroupList finds the key that owns a
 * given face index.
 */
package org.fenrirex.argon.mesh.persistence.max3d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class MeshGroups {

    public static final class VertexKey {

        public float[] position;
        public float[] texCoord;
        public float[] normal;
        public HashSet<Integer> faceIndices = new HashSet<Integer>();

        /**
         * The arrays start zero-filled, so two freshly built keys are equal until their values are
         * set.
         */
        public VertexKey() {
            this.position = new float[3];
            this.texCoord = new float[2];
            this.normal = new float[3];
        }

        @Override
        public final int hashCode() {
            final int prime = 31;
            int result = 1;
            // The face set is left out, as in equals, so equal keys hash alike.
            result = prime * result + Arrays.hashCode(normal);
            result = prime * result + Arrays.hashCode(texCoord);
            result = prime * result + Arrays.hashCode(position);
            return result;
        }

        @Override
        public final boolean equals(Object obj) {

            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }

            VertexKey other = (VertexKey) obj;
            // Arrays.equals on float arrays compares bit patterns, so 0.0f and -0.0f differ while
            // two NaN values match.
            if (!Arrays.equals(normal, other.normal)) {
                return false;
            }
            if (!Arrays.equals(texCoord, other.texCoord)) {
                return false;
            }
            if (!Arrays.equals(position, other.position)) {
                return false;
            }
            return true;
        }
    }

    public static final class GroupList {

        public ArrayList<VertexKey> groups = new ArrayList<VertexKey>();

        /**
         * Searches in list order and returns the first group whose face set holds the index, or -1
         * when none does.
         */
        public final int findGroup(int index) {
            for (int j = 0; j < groups.size(); j++) {
                if (groups.get(j).faceIndices.contains(index)) {
                    return j;
                }
            }
            return -1;
        }
    }
}
