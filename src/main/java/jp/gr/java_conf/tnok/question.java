/*
 * Holds one quiz item: the prompt, the correct answer TA, four wrong answers in FA, and the
 * explanation text.
 */
package jp.gr.java_conf.tnok;

public class question {
	String Q;			//問題文
	String TA;			//正解
	String[] FA=new String[4];			//ダミー
	String puchi;		//解説文
	question(String Q,String A1,String A2,String A3,String A4,String A5,String puchi){
		this.Q=Q;
		TA=A1;
		FA[0]=A2;
		FA[1]=A3;
		FA[2]=A4;
		FA[3]=A5;
		this.puchi=puchi;
	}
}
