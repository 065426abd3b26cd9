/*
 * Formats num1 as a whole percentage of num2, returning "100%" when num1 is empty or num2 is empty
 * or zero.
 */
package com.lanritor.weibilin.utils;

public class DataUtil {

    public static String getPercent(String num1, String num2){
        String s;
        if(num1.isEmpty()){
            s="100%";
        }else if(!num1.isEmpty() && !num2.isEmpty() && Double.parseDouble(num2) != 0){

            Double doub1 = Double.parseDouble(num1);
            Double doub2 = Double.parseDouble(num2);

            Double ratio = doub1/doub2;

             // Truncates rather than rounds, so 1 of 3 gives 33%.
             s =(int)(ratio *100) + "%";
        }else{
            s="100%";
        }
        return s;
    }
}
