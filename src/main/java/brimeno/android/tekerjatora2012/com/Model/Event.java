/*
 * Holds one schedule entry's fields as a serializable object and orders entries by start time,
 * counting times just after midnight as late in the same schedule day. Start and End must be clock
 * strings whose digits remain parseable once colons are stripped.
 */
package brimeno.android.tekerjatora2012.com.Model;

import java.io.Serializable;

public class Event implements Serializable, Comparable<Event> {
    
    public int Id;
    public int Where;
    public int Day;
    public String Start;
    public String End;
    public String Who;
    public String Pic;
    public String Description;
    public int AllDay;
    
    public Event(int id, int where, int day, String start, String end, String who, String pic, String description, int allDay)   {
        this.Id = id;
        this.Where = where;
        this.Day = day;
        this.Start = start;
        this.End = end;
        this.Who = who;
        this.Pic = pic;
        this.Description = description;
        this.AllDay = allDay;
    }
    
    /**
     * Leaves Start and End null, so the time methods and compareTo throw until both are assigned.
     */
    public Event()  {
        
    }
    
    // Times before 03:20 belong to the previous day's schedule, so they are pushed past 24:00.
    public int getMillitaryStartTime()  {
        // For "01:15", stripping colons gives 115, below 320, so it becomes 2515 and sorts after
        // "23:00" (2300).
        int Time = Integer.parseInt(this.Start.replaceAll(":", ""));
        if (Time < 320) {
            Time += 2400;
       }
        return Time;
    }
    
    public int getMillitaryEndTime()  {
        // Same cutoff as the start time, so "02:00" yields 2600.
        int Time = Integer.parseInt(this.End.replaceAll(":", ""));
        if (Time < 320) {
            Time += 2400;
       }
        return Time;
    }

    @Override
    public int compareTo(Event otherEvent) {
        int thisTime = Integer.parseInt(this.Start.replaceAll(":", ""));
        int otherTime = Integer.parseInt(otherEvent.Start.replaceAll(":", ""));
        
        if (thisTime < 320) {
            thisTime += 2400;
       }
       
       if (otherTime < 320) {
            otherTime += 2400;
       }
        
        // Equal adjusted start times give 0 even when the other fields differ.
        if (thisTime > otherTime)
            return 1;
        else if (thisTime < otherTime)
            return -1;
        else
            return 0;
    }
}
