/*
 * Audit columns inherited by every mapped entity as VCREA, DCREA, VMODI and VMODI's date DMODI;
 * DefaultHibernateDao's save and update fill them.
 */
package id.co.ralrovik.jxf.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Audit columns shared by every entity: who created and last modified the row, and when.
 */
@MappedSuperclass
public abstract class DefaultEntityImpl {

	/**
	 * Holds at most 64 characters.
	 */
	@Column(name = "VCREA", length = 64)
	private String createBy;

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Column(name = "DCREA")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;

	@Column(name = "VMODI", length = 64)
	private String modifyBy;

	@Column(name = "DMODI")
	@Temporal(TemporalType.TIMESTAMP)
	private Date modifyDate;

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getModifyBy() {
		return modifyBy;
	}

	public void setModifyBy(String modifyBy) {
		this.modifyBy = modifyBy;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
}
