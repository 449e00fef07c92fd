/*
 * Marker type that TwoDimensDaoImpl implements. It declares no methods.
 */
package app.dao;

public interface TwoDimensDao {}
