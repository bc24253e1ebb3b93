/*
 * Empty interface for shipment data mapping that declares no methods.
 */
package com.core.cbx.shipment.data.mapper;

@Deprecated
public interface ShipmentMapper {
}
