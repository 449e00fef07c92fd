package app.dao;

/**
 * Declares no methods. Callers cast to LagrangeDaoImpl to reach its fields.
 */
public interface LagrangeDao {}
