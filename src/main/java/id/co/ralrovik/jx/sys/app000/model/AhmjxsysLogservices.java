package id.co.ralrovik.jx.sys.app000.model;

import id.co.ralrovik.jxf.model.DefaultEntityImpl;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A row of AHMJXSYS_LOGSERVICES, keyed by VID. No generator is declared, so the caller assigns vid.
 */
@Entity
@Table(name = "AHMJXSYS_LOGSERVICES")
public class AhmjxsysLogservices extends DefaultEntityImpl implements Serializable {

	@Id
	@Column(name = "VID", length = 64, nullable = false)
	private String vid;

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

}
