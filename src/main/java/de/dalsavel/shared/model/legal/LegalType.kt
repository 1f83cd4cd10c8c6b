/*
 * Enumerates three legal content kinds, IMPRINT, PRIVACY and TOS, as fixed constants.
 */
package de.dalsavel.shared.model.legal

enum class LegalType {
    IMPRINT, PRIVACY, TOS
}
