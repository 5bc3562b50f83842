package com.jp.crtecteam.optimizemaster.process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Class for reading process information straight from the proc filesystem
 */
public class ProcessStatsReader {

	/**
	 * Set at construction. Later readings use this value until readUptime is called again.
	 */
	private double uptimeMillis;

	public ProcessStatsReader() {
		readUptime();
	}

	/**
	 * Returns the percentage of cpu used by a process
	 * 
	 * @param pid
	 *            Process id
	 * @return percentage of cpu used
	 */
	public int getProcessCpuPercent(int pid) {
		// The result is in hundredths of a percent: 5000 ms over 100000 ms of run time gives 500.
		// Any read or parse failure returns 0.
		int percentcpu = 0;
		/* open the the stat file of the process */
		try (FileReader file = new FileReader("/proc/" + pid + "/stat")) {
			// Zero-based fields of the stat line: 13 and 14 are the process's user and system
			// time, 15 and 16 its children's, and 21 its start time. All are in clock ticks, taken
			// as 10 ms each.
			BufferedReader reader = new BufferedReader(file, 1024);

			/* get all fields of stat */
			String[] fields = reader.readLine().trim().split("\\s+");

			/* time the process has been running */
			double sysTimeMillis = uptimeMillis - Long.parseLong(fields[21]) * 10;

			/* amount of time spent executing in user and kernel mode */
			long timeSpentUserMillis = Long.parseLong(fields[13]) + Long.parseLong(fields[14]);

			/* plus the time of waited-for children */
			long timeSpentJiffies = timeSpentUserMillis + Long.parseLong(fields[15]) + Long.parseLong(fields[16]);

			/* convert jiffies to milliseconds */
			timeSpentJiffies *= 10;

			/* calculate cpu percent */
			percentcpu = (int) ((timeSpentJiffies * 100 * 100) / sysTimeMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return percentcpu;
	}

	/**
	 * Read system uptime and update variable
	 */
	public void readUptime() {
		try {
			FileReader file = new FileReader("/proc/uptime");
			BufferedReader reader = new BufferedReader(file, 1024);
			String[] fields = reader.readLine().split("\\s+");
			// The first field is uptime in seconds, so 12.5 becomes 12500 ms.
			uptimeMillis = Double.parseDouble(fields[0]) * 1000;
			file.close();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the number of memory pages a process uses
	 * 
	 * @param pid
	 *            Process id
	 * @return Number of memory pages a process uses
	 */
	public long getProcessMemoryPages(int pid) {
		long proc_mem = 0;
		try (FileReader file=new FileReader("/proc/"+pid+"/statm")) {
			BufferedReader reader=new BufferedReader(file,1024);
			String[] fields = reader.readLine().split("\\s+");
			// Zero-based field 5 of statm is the data-plus-stack size, counted in pages. Returns 0
			// on any failure.
			proc_mem = Long.parseLong(fields[5]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return proc_mem;
	}
}
