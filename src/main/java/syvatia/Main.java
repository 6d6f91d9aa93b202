/*
 * Runs the SyvaTia clustering once for each time value from the user's interval down to zero, then
 * lets the user compare the results of two time instances. Each pass makes a new CW and calls
 * readData, Builder_Edge_File, SyvaTia and Display_Result in that order. Comparisons repeat until
 * the user enters anything other than 0.
 */
package syvatia;

import java.io.IOException;
import java.util.Scanner;

public class Main {
    
    
    public static void main(String[] args) throws Exception, IOException{
        Scanner userInput = new Scanner(System.in);
        
        
        CW cw = null;
        String file_name = null;
        
        // start counts finished passes and is later used to suggest instances t1 and t2.
        int start = 0;
        int end = 0;
        int count=0;
        
        System.out.println("================SyvaTia Algorithm================");
        
        //taking data set file name and time interval from user
        System.out.println("Enter the filename for data set: Ex. out.txt");
        file_name = userInput.next();
        
        
        System.out.println("Enter value of Time Interval: ");
        System.out.println("Ex. 10");
        end = userInput.nextInt();
        
        //number of iterations
        count = Math.abs(end -start);
        
        
        //reading data from file
        do{
            // The body runs |end| + 1 times, since the loop continues while count >= 0; for end =
            // 10 it handles end = 10, 9, ..., 0.
            cw = new CW();
            //calling function for dynamic data
            
            
            Utils.readDynamicData(file_name+" 0 "+end, end);
            
            cw.readData("data"+end);
            cw.Builder_Edge_File();
            cw.SyvaTia();
            cw.Display_Result();
             
            start++;
            // This steps end one unit toward zero from either sign, so end = -3 runs -3, -2, -1,
            // 0.
            end -= Integer.signum(end);
            count--;
        }while(count >= 0);
        //getting first and last time instance for comparing cluster result

        boolean exists = true;
        
        while(true){
            exists = true;
            System.out.println("Enter time instance t1 and t2 to compare Cluster Results");
            // After eleven passes, start is 11, so the hints shown are t1=5 and t2=10.
            System.out.println("Enter Time Instance t1: (Ex. t1="+start/2+")");
            String file1 = userInput.next();
            System.out.println("Enter Time Instance t2: (Ex. t2="+(start-1)+")");
            String file2 = userInput.next();
            
            
		/* Check that each of the files exist. */
            if(!Utils.fileExists(file1) || !Utils.fileExists(file2) ){
                System.out.println("Result file of given instance does not exists, Please try again");
                // A missing file skips the comparison and asks for both instances again.
                exists = false;
            }
            
            if(exists){
                    /* Call function to compare the files. */
                Utils.compareCluster(file1, file2);
                System.out.println("Press 0 to compare Cluster Results of different time instance or any other key to exit");
                String choice = userInput.next();
                // Only the exact input "0" starts another comparison.
                if(!"0".equals(choice)){
                    break;
                }
            
            }
        }
    }
    
}
