package id.co.ralrovik.jx.sys.app000.dao;

import id.co.ralrovik.jx.sys.app000.model.AhmmoerpTxnrunnums;
import id.co.ralrovik.jx.sys.app000.model.AhmmoerpTxnrunnumsPk;
import id.co.ralrovik.jxf.dao.DefaultDao;

/**
 * Data-access contract for AhmmoerpTxnrunnums, keyed by the composite AhmmoerpTxnrunnumsPk rather
 * than a single value. It adds nothing to DefaultDao.
 */
public interface AhmmoerpTxnrunnumsDao extends DefaultDao<AhmmoerpTxnrunnums, AhmmoerpTxnrunnumsPk>{

}
