package app.dao;

/**
 * Declares no methods. Callers cast to OneDimensDaoImpl to reach its fields.
 */
public interface OneDimensDao {}
