package id.co.ralrovik.jxf.dao;

import java.io.Serializable;

/**
 * DefaultDao for the tables keyed by a single VID column.
 */
public interface GenericVidDao<T, ID extends Serializable> extends DefaultDao<T, ID> {

}
