/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package com.core.cbx.system.data.mapper;

public interface VpoAckMapper {
}
