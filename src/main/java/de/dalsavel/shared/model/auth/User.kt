/*
 * Models a user whose role, parsed from a string, decides through hasEditPermission whether
 * canEdit is true.
 */
package de.dalsavel.shared.model.auth

data class User(
    val id: Int,
    val username: String,
    val role: Role
) {
    /**
     * Computed once at construction; role is immutable, so it cannot drift.
     */
    val canEdit: Boolean = role.hasEditPermission

    enum class Role(val value: String) {
        LORAWAN_OWNER("lorawan_owner"),
        LORAWAN_EDITOR("lorawan_editor"),
        ORGANIZATION_OWNER("organization_owner"),
        ORGANIZATION_EDITOR("organization_editor"),
        ORGANIZATION_VIEWER("organization_viewer");

        companion object {
            fun fromString(value: String): Role {
                // Exact, case-sensitive match on value; an unknown string such as "admin" falls
                // back to ORGANIZATION_VIEWER, granting no edit rights.
                return values().associateBy { it.value }[value] ?: ORGANIZATION_VIEWER
            }
        }

        val hasEditPermission: Boolean
            get() = when (this) {
                LORAWAN_OWNER,
                LORAWAN_EDITOR,
                ORGANIZATION_OWNER,
                ORGANIZATION_EDITOR -> true

                ORGANIZATION_VIEWER -> false
            }
    }
}
