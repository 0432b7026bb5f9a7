/*
 * A watcher thread polls once a second whether the app has gone to the background; when it has, it
 * records the exit, uploads data and blocks on the shared flag. A notifier thread, which acts only
 * while the watcher is waiting, clears the flag and wakes the watcher so polling resumes.
 */
package com.neusoft.sdk;

public class NotifyApp {
	
	static NotifyApp instance = null;
	private String[] flag ={"false"};
	private volatile boolean waiting = false;
	
	public static NotifyApp getInstance() {
		synchronized (NotifyApp.class) {
			if (instance == null) {
				instance = new NotifyApp();
			}
		}
		return instance;
	}
	
	public void initWait(){
		getInstance().new WaitThread("waiter").start();
	}

	public void sendNotify() {
		getInstance().new NotifyThread("notify").start();
	}
	  
	class NotifyThread extends Thread {
	   public NotifyThread (String str) {
		   super(str);
	   }
	   public void run() {
		   if(waiting){
			   synchronized(flag) {
				   if(flag[0].equals("true")){
					   flag[0] = "false";
					   waiting = false;
					   flag.notifyAll();
				   }
			   }   
		   }
	   }
	}//线程WaitThread每秒检查app是否切换至后台，是则上报数据并进入waiting状态，等待NotifyThread唤醒

	class WaitThread extends Thread {
		public WaitThread (String str) {
			super(str);
		}
		public void run() {
			synchronized(flag) {
				while(true) {
					  try {
					   while(flag[0].equals("false")) {
						   Thread.sleep(1000);
						   if(NeuCall.isBackground(NeuSdkApplication.neuSdkContext())){
							   flag[0] = "true";
							   waiting = true;
							   NeuService.onExit();
							   NeuDispatcher.getInstance().onUpload(NeuSdkApplication.neuSdkContext(), false);
							   // wait() releases the flag lock, which the notifier thread must
							   // take to enter its synchronized block.
							   flag.wait();
						   }
					   }
					
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}//flag是实例变量，为flag设置锁
		}
	}
}
