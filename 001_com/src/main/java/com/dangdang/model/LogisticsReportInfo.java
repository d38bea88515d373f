/*
 * Holds data for reporting from the logistics screen: the reason options, whether a report already
 * exists, and that earlier report's result. None of these fields has an initializer, so
 * reportReason and result stay null until assigned.
 */
package com.dangdang.model;

import java.util.List;

/**
 * 物流界面举报相关信息
 */
public class LogisticsReportInfo {
	/**
	 * 举报理由列表
	 */
	public List<ReportReason> reportReason;
	/**
	 * 之前是否举报记录
	 */
	public boolean isAlreadyReported;
	/**
	 * 之前举报结果
	 */
	public ReportResultInfo result;
	
	public static class ReportReason{
		/**
		 * 具体举报原因
		 */
		public String complainReason;
		/**
		 * 1,2,4 理由类型
		 */
		public int complainType;
	}
	
	public static class ReportResultInfo{

        /*
         * 总结内容
		 */
        public String summary;

		/*
         * 具体举报理由
		 */
        public String complainReason;

		/*
         * 举报时间
		 */
        public String complainTime;
		
		/*
		 * 1,2,4 理由类型
		 */
		public int complainType;

	}
	

}
